package com.ralvenix.framework.repository

/**
 * For screens whose view model reads no data.
 */
class EmptyRepository : Repository
