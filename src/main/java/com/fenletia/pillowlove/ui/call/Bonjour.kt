package com.fenletia.pillowlove.ui.call

import java.io.Serializable

/**
 * The greeting parts (bonjour, dynamics) of a communication heartbeat's answer; the app reads none
 * of their fields.
 */
class Bonjour : Serializable
