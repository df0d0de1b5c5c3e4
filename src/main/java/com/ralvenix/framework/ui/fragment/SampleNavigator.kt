/*
 * Navigator of the sample fragment's view model; it adds nothing to Navigable.
 */
package com.ralvenix.framework.ui.fragment

import com.ralvenix.framework.navigation.Navigable

interface SampleNavigator : Navigable
