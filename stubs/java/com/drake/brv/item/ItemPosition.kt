package com.drake.brv.item

/** Stand-in for BRV's ItemPosition (com.drake.brv is served by no registry): a model that keeps its position in the list. */
interface ItemPosition {
    var itemPosition: Int
}
