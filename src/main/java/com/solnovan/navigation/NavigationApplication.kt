package com.solnovan.navigation

// Implemented by the Application, so any context can reach the app's navigator.
interface NavigationApplication {
    fun getNavigator(): AbstractBaseNavigator
}
