package com.fenletia.pillowlove.ui.message.chat

const val ChatRvScrollLast = "ChatRvScrollLast"
