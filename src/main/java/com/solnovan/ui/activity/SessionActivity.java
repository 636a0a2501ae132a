package com.solnovan.ui.activity;

/**
 * Marker interface with no methods; implementing it adds no behavior.
 */
public interface SessionActivity {}
