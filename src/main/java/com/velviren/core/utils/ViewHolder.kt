package com.velviren.core.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * 组建化
 */
class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
