package com.bralerix.data.model

/** The "more" cell at the end of a short list. */
class MoreViewItem : Item
