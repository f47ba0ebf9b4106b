package task;

/**
 * 定义要运行的数据任务
 */
public interface DataCallable<R> {

    /**
     * 用于计算
     * @return 计算结果
     */
    R call();
}
