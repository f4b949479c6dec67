/*
 * Theme listener whose prepare and applied callbacks both do nothing.
 */
package com.drarotia.launcher.service.floatball

import com.drarotia.launcher.service.theme.ThemeService

class EmptyThemeListener : ThemeService.ThemeListener {
  override fun onThemePrepare() {
  }

  override fun onThemeApplied() {
  }
}
