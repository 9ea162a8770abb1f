// Plain stand-in for SVGAPlayer's parsed animation: the asset it was read from, not decoded further.
package com.opensource.svgaplayer

class SVGAVideoEntity internal constructor(internal val source: String)
