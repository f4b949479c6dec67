package com.drarotia.launcher.service.plugin.builtin.weather

/** Whether fine or coarse location access is granted, asked through a view model instance. */
fun WeatherViewModel.isLocationPermissionGranted(): Boolean = WeatherViewModel.isLocationPermissionGranted()
