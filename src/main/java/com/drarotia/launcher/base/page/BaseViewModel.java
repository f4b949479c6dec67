/*
 * Empty ViewModel subclass that serves as the bound for BaseVMActivity's VM type parameter.
 */
package com.drarotia.launcher.base.page;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
