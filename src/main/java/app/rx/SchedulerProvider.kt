/*
 * Holds the scheduler for work and the scheduler that results arrive on.
 */
package app.rx

import io.reactivex.Scheduler

class SchedulerProvider(val io: Scheduler, val ui: Scheduler)
