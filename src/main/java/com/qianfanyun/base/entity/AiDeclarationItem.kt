package com.qianfanyun.base.entity

/** One kind of AI-content declaration a post can carry: its id and the text shown. */
data class AiDeclarationItem(var mark_id: Int = 0, var mark: String = "")
