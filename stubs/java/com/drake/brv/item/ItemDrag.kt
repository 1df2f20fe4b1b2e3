package com.drake.brv.item

/** Stand-in for BRV's ItemDrag (com.drake.brv is served by no registry): the directions an item may be dragged in. */
interface ItemDrag {
    var itemOrientationDrag: Int
}
