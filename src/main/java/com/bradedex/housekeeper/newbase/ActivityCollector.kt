/*
 * Keeps a process-wide list of the app's FragmentActivity instances so that any code can finish
 * every open screen of one class, finish all screens, or look up a running screen by its full
 * class name. Screens add themselves when created and remove themselves when destroyed
 * (MTFBaseActivity does this in onCreate and onDestroy). findTopActivity asks ActivityManager for
 * the class name of the top task's activity, then resolves it against this list, so it only
 * returns screens this app registered.
 */
package com.bradedex.housekeeper.newbase

import android.app.ActivityManager
import android.content.Context
import android.support.v4.app.FragmentActivity

import com.bradedex.housekeeper.applicaption.MyApplication

import java.util.ArrayList

object ActivityCollector {

    var activities: MutableList<FragmentActivity> = ArrayList<FragmentActivity>()

    /**
     * 添加Activity到容器中
     * @param activity : FragmentActivity
     */
    fun addActivity(activity: FragmentActivity) {
        activities.add(activity)
    }

    /**
     * 移除Activity
     * @param activity : FragmentActivity
     */
    fun removeActivity(activity: FragmentActivity) {
        activities.remove(activity)
    }

    fun <T:FragmentActivity>finishActivity(activity: Class<T>) {
        if (activities.size>0) {
            for (fragmentActivity in activities) {
                // Matching is by full class name, so every registered instance of that class is
                // finished. finish() only schedules destruction, and removal happens later in
                // onDestroy, so the list is not changed while this loop runs.
                if (fragmentActivity.javaClass.name==activity.name){
                    fragmentActivity.finish()
                }
            }
        }

    }

    /**
     * 遍历所有Activity并finish
     */
    fun finishAll() {
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }


    /**
     * 通过classname获取对应的activity
     * @param activityName String
     * @return FragmentActivity
     */
    fun findActivity(activityName :String):FragmentActivity?{

        for (activity in activities) {
            // A screen that is already finishing is never returned, even while it is still
            // registered.
            if (!activity.isFinishing) {
                val fullClassName = activity.javaClass.name
                if (fullClassName == activityName){
                    return  activity
                }
            }
        }
        return  null
    }
    /**
     * 获取顶层activity
     * @return FragmentActivity
     */
    fun findTopActivity(): FragmentActivity?{
        //一个app可能会有多个service，多个后台进程，我们只要知道当前顶层的activity，该app创建的activity那肯定是存储在
        //ActivityCollector 的activity list里面的，也就是说，如果我们要找的activity是属于该app的，一定能在这个list里面找到匹配的
        //名字，而不用理会是service还是其他activity

        val activityManager = MyApplication.getInstance()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos = activityManager.getRunningTasks(1)
        //所运行的栈只有一个，我们取list中的get(0)就是顶层activity.getClassName可以获取其全名classname
        //包名+类名
        if (runningTaskInfos.isEmpty()) return null
        // The fallback "MainActivity" has no package prefix, so it will not equal the full class
        // name of an activity declared in a package, and findActivity then returns null.
        val topActivityName = (runningTaskInfos[0].topActivity?.className)?:"MainActivity"

        return findActivity(topActivityName)
    }


}
