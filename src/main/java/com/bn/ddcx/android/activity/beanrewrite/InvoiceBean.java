/*
 * Holds the fields of one invoice application as plain strings, filled through setters and read
 * back through getters. isEmpty is the only check on the contents, and toString gives a readable
 * dump. Nothing is validated or converted when set, so the amount, tax number and email stay
 * exactly as given.
 */
package com.bn.ddcx.android.activity.beanrewrite;

/**
 * 文件描述：申请发票封装类消息
 */
public class InvoiceBean {

    //租户id	String
    String tenantId;
    //申请发票名 	String
    String applyInvoiceName;
    //申请发票税号 	String
    String applyInvoiceTaxNumber;
    //申请发票金额 	String
    String applyInvoiceMoney;
    //申请发票邮箱 	String
    String applyInvoiceEmail;
    //申请发票联系方式 	String
    String applyInvoiceContact;
    //订单号 	String
    String orderNo;
    //发票类型 	String
    String invoiceType;

//    发票的IDString

    String userInvoiceId;

    /**
     * Stays null until setUserInvoiceId is called; no other method in the class reads it.
     */
    public String getUserInvoiceId() {
        return userInvoiceId;
    }

    public void setUserInvoiceId(String userInvoiceId) {
        this.userInvoiceId = userInvoiceId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getApplyInvoiceName() {
        return applyInvoiceName;
    }

    public void setApplyInvoiceName(String applyInvoiceName) {
        this.applyInvoiceName = applyInvoiceName;
    }

    public String getApplyInvoiceTaxNumber() {
        return applyInvoiceTaxNumber;
    }

    public void setApplyInvoiceTaxNumber(String applyInvoiceTaxNumber) {
        this.applyInvoiceTaxNumber = applyInvoiceTaxNumber;
    }

    public String getApplyInvoiceMoney() {
        return applyInvoiceMoney;
    }

    public void setApplyInvoiceMoney(String applyInvoiceMoney) {
        this.applyInvoiceMoney = applyInvoiceMoney;
    }

    public String getApplyInvoiceEmail() {
        return applyInvoiceEmail;
    }

    public void setApplyInvoiceEmail(String applyInvoiceEmail) {
        this.applyInvoiceEmail = applyInvoiceEmail;
    }

    public String getApplyInvoiceContact() {
        return applyInvoiceContact;
    }

    public void setApplyInvoiceContact(String applyInvoiceContact) {
        this.applyInvoiceContact = applyInvoiceContact;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Returns true as soon as any one of name, tax number, email or contact is the empty string,
     * checking them left to right; money, order number, type, tenant and invoice id take no part.
     * Each of the four must already be non-null, since String.isEmpty on a null field throws
     * NullPointerException. Example: a bean with the email set to "" and the other three filled
     * returns true.
     */
    public boolean isEmpty() {
        return applyInvoiceName.isEmpty() || applyInvoiceTaxNumber.isEmpty() || applyInvoiceEmail.isEmpty() || applyInvoiceContact.isEmpty();
    }

    @Override
    public String toString() {
        // Lists eight fields in declaration order, each string quoted; userInvoiceId is left out,
        // and a null field prints as 'null' inside the quotes.
        return "InvoiceBean{" +
                "tenantId='" + tenantId + '\'' +
                ", applyInvoiceName='" + applyInvoiceName + '\'' +
                ", applyInvoiceTaxNumber='" + applyInvoiceTaxNumber + '\'' +
                ", applyInvoiceMoney='" + applyInvoiceMoney + '\'' +
                ", applyInvoiceEmail='" + applyInvoiceEmail + '\'' +
                ", applyInvoiceContact='" + applyInvoiceContact + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                '}';
    }
}
