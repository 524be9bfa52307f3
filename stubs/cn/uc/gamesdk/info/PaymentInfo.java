// Stand-in for the UC game SDK (cn.uc.gamesdk.info): what one pay call asks for.
package cn.uc.gamesdk.info;

public class PaymentInfo {

    private int amount;
    private int serverId;
    private String customInfo;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public int getAmount() {
        return amount;
    }

    public String getCustomInfo() {
        return customInfo;
    }
}
