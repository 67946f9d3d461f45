package w9

/** Scheduler slot of the intercom handler (nothing sets it). */
interface Scheduler
