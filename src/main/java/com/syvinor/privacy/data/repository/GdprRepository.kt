/*
 * Declares a Repository with no members of its own.
 */
package com.syvinor.privacy.data.repository

import com.ralvenix.framework.repository.Repository

class GdprRepository : Repository
