/*
 * Empty ViewModel with no state beyond the lifecycle base class.
 */
package com.drarotia.launcher.main.login;

import androidx.lifecycle.ViewModel;

public final class TestViewModel extends ViewModel {
}
