package com.ralvenix.framework.repository

/**
 * Marker of a data source handed to view models and view model factories.
 */
interface Repository
