// Stand-in for UC's game SDK, which no registry serves: keeps what it reads.
package cn.uc.gamesdk.info;

/**
 * Only amount and transactionNumCP are kept; the other setters discard their values.
 */
public class PaymentInfo {
    private float amount;
    private String transactionNumCP;

    public void setCustomInfo(String customInfo) { }
    public void setServerId(int serverId) { }
    public void setRoleId(String roleId) { }
    public void setRoleName(String roleName) { }
    public void setNotifyUrl(String notifyUrl) { }
    public void setAmount(float amount) { this.amount = amount; }
    public float getAmount() { return amount; }
    public void setTransactionNumCP(String transactionNumCP) { this.transactionNumCP = transactionNumCP; }
    public String getTransactionNumCP() { return transactionNumCP; }
}
