package com.fenletia.pillowlove.ui.base.mediaPicker
