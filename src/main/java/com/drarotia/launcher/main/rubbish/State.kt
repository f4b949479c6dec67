package com.drarotia.launcher.main.rubbish

/**
 * Steps of one junk-clean run, in the order the view model moves through them: fetching the
 * cleanup configuration, then for each category a scan and a clear, and Success at the end.
 */
enum class State {
    None,
    Fetch,
    FetchEnd,
    Scan,
    ScanEnd,
    Clear,
    ClearEnd,
    Success
}
