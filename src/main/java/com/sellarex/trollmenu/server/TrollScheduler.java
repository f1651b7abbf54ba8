/*
 * Counts down deferred work once per tick call: entity removals, one-shot tasks and repeating
 * tasks, each kept in its own static list. The lists are unsynchronized ArrayLists shared by every
 * caller, so scheduling and tick belong on one thread. tick handles removals, then one-shot tasks,
 * then repeating tasks. A one-shot task scheduled with n ticks, n ≥ 1, runs during the n-th
 * following tick call.
 */
package com.sellarex.trollmenu.server;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1297;

/**
 * Tiny server-tick scheduler for short, temporary troll effects.
 */
public final class TrollScheduler {
    private TrollScheduler() {
    }

    private static final List<ScheduledRemoval> REMOVALS = new ArrayList<>();
    private static final List<ScheduledTask> TASKS = new ArrayList<>();
    private static final List<ScheduledRepeatingTask> REPEATING_TASKS = new ArrayList<>();

    public static void scheduleRemoval(class_1297 entity, int ticks) {
        if (entity == null) {
            return;
        }
        REMOVALS.add(new ScheduledRemoval(entity, ticks));
    }

    /**
     * Zero or negative ticks are accepted; the first decrement reaches ≤ 0, so such a task runs on
     * the next tick call.
     */
    public static void schedule(Runnable task, int ticks) {
        if (task == null) {
            return;
        }
        TASKS.add(new ScheduledTask(task, ticks));
    }

    /**
     * Both counts must be positive, otherwise the task is silently not scheduled.
     */
    public static void scheduleRepeating(Runnable task, int intervalTicks, int totalTicks) {
        if (task == null || intervalTicks <= 0 || totalTicks <= 0) {
            return;
        }
        REPEATING_TASKS.add(new ScheduledRepeatingTask(task, intervalTicks, totalTicks));
    }

    public static void tick() {
        if (!REMOVALS.isEmpty()) {
            Iterator<ScheduledRemoval> it = REMOVALS.iterator();
            while (it.hasNext()) {
                ScheduledRemoval r = it.next();
                // Entities that are null or whose method_5805 is false leave the list without
                // method_31472 being called.
                if (r.entity == null || !r.entity.method_5805()) {
                    it.remove();
                    continue;
                }

                r.ticksLeft--;
                if (r.ticksLeft <= 0) {
                    r.entity.method_31472();
                    it.remove();
                }
            }
        }

        if (!TASKS.isEmpty()) {
            // Iterates a copy so a running task may schedule more tasks; those join TASKS and are
            // first counted on the next tick call.
            Iterator<ScheduledTask> it = new ArrayList<>(TASKS).iterator();
            while (it.hasNext()) {
                ScheduledTask t = it.next();
                t.ticksLeft--;
                if (t.ticksLeft <= 0) {
                    t.task.run();
                    // ScheduledTask keeps Object's equals, so this removes exactly this entry even
                    // if the same Runnable was scheduled twice.
                    TASKS.remove(t);
                }
            }
        }

        if (!REPEATING_TASKS.isEmpty()) {
            Iterator<ScheduledRepeatingTask> it = new ArrayList<>(REPEATING_TASKS).iterator();
            while (it.hasNext()) {
                ScheduledRepeatingTask t = it.next();
                // Example: interval 5, total 12 runs the task on calls 5 and 10 and removes it on
                // call 12; with total 10, the run on call 10 happens before removal.
                t.ticksLeft--;
                t.ticksUntilRun--;
                if (t.ticksUntilRun <= 0) {
                    t.task.run();
                    t.ticksUntilRun = t.intervalTicks;
                }
                if (t.ticksLeft <= 0) {
                    REPEATING_TASKS.remove(t);
                }
            }
        }
    }

    private static final class ScheduledRemoval {
        private final class_1297 entity;
        private int ticksLeft;

        private ScheduledRemoval(class_1297 entity, int ticksLeft) {
            this.entity = entity;
            this.ticksLeft = ticksLeft;
        }
    }

    private static final class ScheduledTask {
        private final Runnable task;
        private int ticksLeft;

        private ScheduledTask(Runnable task, int ticksLeft) {
            this.task = task;
            this.ticksLeft = ticksLeft;
        }
    }

    private static final class ScheduledRepeatingTask {
        private final Runnable task;
        private final int intervalTicks;
        private int ticksLeft;
        private int ticksUntilRun;

        private ScheduledRepeatingTask(Runnable task, int intervalTicks, int ticksLeft) {
            this.task = task;
            this.intervalTicks = intervalTicks;
            this.ticksLeft = ticksLeft;
            // The first run comes after one full interval, not on the first tick call.
            this.ticksUntilRun = intervalTicks;
        }
    }
}
