package com.quavidor.voicerecodeing.models

/**
 * EventBus payload carrying the category labels after one was added, renamed or deleted. The
 * labels are copied, so later changes to the sender's list do not reach subscribers; a null list
 * gives an empty one.
 */
class EventCategoryList(list: ArrayList<String>?) {
    val dataList: ArrayList<String> = if (list != null) ArrayList(list) else ArrayList()
}
