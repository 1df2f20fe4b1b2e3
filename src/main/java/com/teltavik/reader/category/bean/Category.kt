/*
 * Gson-mapped category node whose JSON keys differ from the property names; childCategorys holds
 * nested Category objects, forming a tree.
 */
package com.teltavik.reader.category.bean

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("cateId")
    var id: Int = -1,
    @SerializedName("cateName")
    var name: String = "",
    @SerializedName("cateIcon")
    var icon: String = "",
    @SerializedName("childCategorys")
    var childCategorys: ArrayList<Category>?= null
)
