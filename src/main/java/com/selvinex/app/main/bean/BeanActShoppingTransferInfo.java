/*
 * Holds the details of one bank transfer as plain strings: receiver id, type, name, card and bank;
 * payer name, card and bank; the pay time; and up to three certificate file paths. Nothing is
 * parsed, checked or derived, so every value comes back exactly as it was set, including null.
 */
package com.selvinex.app.main.bean;

public class BeanActShoppingTransferInfo {

    /**
     * Receiver fields are stored apart from the payer fields, so each side of the transfer is set
     * through its own setters.
     */
    private String receiverId;
    private String receiverType;
    private String receiverName;
    private String receiverCardNo;
    private String receiverBank;
    private String payer;
    private String payerCardNo;
    private String payerBank;
    /**
     * Kept as the raw string it was given; no date format is applied or checked.
     */
    private String payTime;
    /**
     * There are exactly three certificate slots; a fourth image has no field to go in.
     */
    private String certificate1Path;
    private String certificate2Path;
    private String certificate3Path;

    /**
     * Getters and setters store and return the raw value, with no trimming or validation.
     */
    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverCardNo() {
        return receiverCardNo;
    }

    public void setReceiverCardNo(String receiverCardNo) {
        this.receiverCardNo = receiverCardNo;
    }

    public String getReceiverBank() {
        return receiverBank;
    }

    public void setReceiverBank(String receiverBank) {
        this.receiverBank = receiverBank;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPayerCardNo() {
        return payerCardNo;
    }

    public void setPayerCardNo(String payerCardNo) {
        this.payerCardNo = payerCardNo;
    }

    public String getPayerBank() {
        return payerBank;
    }

    public void setPayerBank(String payerBank) {
        this.payerBank = payerBank;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCertificate1Path() {
        return certificate1Path;
    }

    public void setCertificate1Path(String certificate1Path) {
        this.certificate1Path = certificate1Path;
    }

    public String getCertificate2Path() {
        return certificate2Path;
    }

    public void setCertificate2Path(String certificate2Path) {
        this.certificate2Path = certificate2Path;
    }

    public String getCertificate3Path() {
        return certificate3Path;
    }

    public void setCertificate3Path(String certificate3Path) {
        this.certificate3Path = certificate3Path;
    }

    /**
     * Prints all twelve fields as they are stored, full card numbers included, so logging this
     * object writes those numbers to the log.
     */
    @Override
    public String toString() {
        return "BeanActShoppingTransferInfo{" +
                "receiverId='" + receiverId + '\'' +
                ", receiverType='" + receiverType + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverCardNo='" + receiverCardNo + '\'' +
                ", receiverBank='" + receiverBank + '\'' +
                ", payer='" + payer + '\'' +
                ", payerCardNo='" + payerCardNo + '\'' +
                ", payerBank='" + payerBank + '\'' +
                ", payTime='" + payTime + '\'' +
                ", certificate1Path='" + certificate1Path + '\'' +
                ", certificate2Path='" + certificate2Path + '\'' +
                ", certificate3Path='" + certificate3Path + '\'' +
                '}';
    }
}
