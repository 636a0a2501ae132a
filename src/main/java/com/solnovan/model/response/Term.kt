package com.solnovan.model.response

/**
 * A term of the terms and conditions arrives as plain text (entities.terms).
 */
typealias Term = String
