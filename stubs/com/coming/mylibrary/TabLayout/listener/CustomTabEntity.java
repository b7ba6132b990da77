package com.coming.mylibrary.TabLayout.listener;

/**
 * Stand-in for the TabLayout module of the private com.coming.mylibrary UI library (not served by
 * any registry here): the type of a tab entry. The app only declares a list of it, so it has no
 * members here.
 */
public interface CustomTabEntity {
}
