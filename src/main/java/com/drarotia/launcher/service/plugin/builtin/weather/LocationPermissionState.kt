package com.drarotia.launcher.service.plugin.builtin.weather

/** Whether fine or coarse location access is granted, read as a view model property. */
val WeatherViewModel.isLocationPermissionGranted: Boolean
    get() = WeatherViewModel.isLocationPermissionGranted()
