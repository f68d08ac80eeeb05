package app.observe

/**
 * 代表一个可订阅的值
 */
interface Subscribable<T> {
	/**
	 * 获取当前值
	 */
	fun getValue(): T?

	/**
	 * 观察订阅值的变化
	 */
	fun subscribe(observer: Observer2)

	/**
	 * 取消订阅
	 */
	fun unsubscribe(observer: Observer2)
}
