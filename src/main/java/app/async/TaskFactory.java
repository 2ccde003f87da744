package app.async;

import task.Task;

import worker.Worker;

import dialog.DialogUtils;

public abstract class TaskFactory {
    /**
     * Every task created here shares this single static instance as its sink.
     */
    public static final DialogUtils POOL = new DialogUtils(13);

    public static Task create(int size, Producer producer) {
        var worker = new Worker(size);
        var sink = POOL;
        return new Task(worker, producer, sink, 15, false);
    }
}
