package com.solnovan.navigation

import android.content.Context

object BaseNavigationProvider {
    // Null when there is no context or the application provides no navigator.
    fun resolveNavigator(context: Context?): AbstractBaseNavigator? =
        (context?.applicationContext as? NavigationApplication)?.getNavigator()
}
