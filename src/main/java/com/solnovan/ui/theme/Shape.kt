package com.solnovan.ui.theme

import androidx.compose.material.Shapes

// All shapes use the material defaults
val shapes = Shapes()
