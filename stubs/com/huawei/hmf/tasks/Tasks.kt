// Stand-in for Huawei's HMS SDK: the stand-in's tasks are complete when created.
package com.huawei.hmf.tasks

object Tasks {
    fun <T> await(task: Task<T>): T? = task.result
}
