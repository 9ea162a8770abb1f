package com.fenletia.pillowlove.utils

import kotlin.random.Random

/**
 * Makes random nicknames of plain Chinese characters, which pass checkLegalNick (2 to 6
 * characters, no spaces or special characters).
 */
object NickName {
    private const val FIRST = "安白晨初丹枫歌禾花佳锦静乐林鹿梅沐南柠琪青秋然若桑诗书桃恬婉溪夏晓心星杏雪言瑶叶依雨月云芷"
    private const val REST = "儿风歌光禾华佳锦景蓝朗岚乐林铃露落眉梦鸣沐宁晴秋然茹若山舒霜桐溪夏笑心欣星烟妍瑶一忆音雨语月悦韵芝竹"

    fun randomName(len: Int): String = buildString {
        append(FIRST[Random.nextInt(FIRST.length)])
        repeat(len - 1) { append(REST[Random.nextInt(REST.length)]) }
    }
}
