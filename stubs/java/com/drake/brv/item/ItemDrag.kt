// Stand-in for BRV's ItemDrag (com.drake.brv, not served by a registry): the drag directions a list item allows.
package com.drake.brv.item

interface ItemDrag {
    var itemOrientationDrag: Int
}
