package com.ralvenix.framework.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The RequestOptions type GlideRequests keeps as its defaults; this module adds no option
 * extensions to it.
 */
public final class GlideOptions extends RequestOptions {
}
