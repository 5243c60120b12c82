/*
 * Holds the state of one storage: a count of open readers and a write lock held by a background
 * thread that waits on WaitSingleTool.
 */
package com.hh.frame.attach;

import com.hh.frame.common.base.WaitSingleTool;
import com.hh.frame.common.util.SleepUtil;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程安全的类，别的类直接调用即可
 */
public class AttStatus {
    /**
     * AttInputStream raises this when it opens and lowers it when it closes.
     */
    private AtomicInteger selCount = new AtomicInteger(0);
    private WaitSingleTool waitSingle = new WaitSingleTool();

    public int getSelCount() {
        return selCount.get();
    }

    public void addSelCount() throws IOException {
        selCount.incrementAndGet();
    }

    public void reduceSelCount() {
        selCount.decrementAndGet();
    }

    /**
     * 尝试获取写锁，已被锁住时返回false
     */
    public synchronized boolean tryLock4Write() {
        // The lock is a thread parked in waitSingle.await(). synchronized stops two callers from
        // both starting such a thread, and single in unlock4Write releases it.
        if (waitSingle.isWaiting()) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                waitSingle.await();
            }
        }.start();
        //等待后台线程进入等待状态，确保锁已生效
        while (!waitSingle.isWaiting()) {
            SleepUtil.sleep1();
        }
        return true;
    }

    public void unlock4Write() {
        waitSingle.single();
    }

    public boolean isWriteLocked() {
        return waitSingle.isWaiting();
    }
}
