// Stand-in for UC's game SDK, which no registry serves: no pay ways.
package cn.uc.gamesdk.info;

/**
 * The pay way is always 0, and its name null.
 */
public class OrderInfo {
    private final String orderId;
    private final float orderAmount;

    public OrderInfo(String orderId, float orderAmount) {
        this.orderId = orderId;
        this.orderAmount = orderAmount;
    }

    public String getOrderId() { return orderId; }
    public float getOrderAmount() { return orderAmount; }
    public int getPayWay() { return 0; }
    public String getPayWayName() { return null; }
}
