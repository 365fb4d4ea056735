// Stand-in for Huawei's HMS SDK: a task whose work is already done.
package com.huawei.hmf.tasks

class Task<T>(val result: T?)
