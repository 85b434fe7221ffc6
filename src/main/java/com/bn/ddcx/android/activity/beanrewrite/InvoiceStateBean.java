/*
 * Read-only holder for a success flag and a data block with an int display value and five strings:
 * user invoice id, name, tax number, email and contact. Both levels implement Serializable, so one
 * instance can be written whole with Java serialization, nested block included.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.io.Serializable;

public class InvoiceStateBean implements Serializable {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Must stay Serializable as well: the outer object holds it as a field, and serializing it
     * with a non-serializable field throws NotSerializableException. No serialVersionUID is
     * declared, so changing fields changes the computed id and older serialized bytes may fail to
     * read.
     */
    public static class DataBean implements Serializable {

        private int invoiceDisplay;
        private String userInvoiceId;
        private String applyInvoiceName;
        private String applyInvoiceTaxNumber;
        private String applyInvoiceEmail;
        private String applyInvoiceContact;

        public int getInvoiceDisplay() {
            return invoiceDisplay;
        }

        public String getUserInvoiceId() {
            return userInvoiceId;
        }

        public String getApplyInvoiceName() {
            return applyInvoiceName;
        }

        public String getApplyInvoiceTaxNumber() {
            return applyInvoiceTaxNumber;
        }

        public String getApplyInvoiceEmail() {
            return applyInvoiceEmail;
        }

        public String getApplyInvoiceContact() {
            return applyInvoiceContact;
        }
    }
}
