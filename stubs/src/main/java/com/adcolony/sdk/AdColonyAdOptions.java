// Stand-in for the AdColony SDK 4 (not served): per-request ad options.
package com.adcolony.sdk;

public class AdColonyAdOptions {}
