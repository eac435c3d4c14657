/*
 * Mutable record for a purchasable item: a row id plus coin count, price and sku, each readable
 * and writable through a getter and setter.
 */
package com.zenlator.islamicgame.models;

public class InAppPurchase {
    private int rowId;
    /**
     * The coin count and price are stored as strings. Callers must parse them before any
     * arithmetic, and neither the constructor nor the setters check their format or null.
     */
    private String totalCoins;
    private String totalPrice;
    private String sku;

    public InAppPurchase(int rowId, String totalCoins, String totalPrice, String sku) {
        this.rowId = rowId;
        this.totalCoins = totalCoins;
        this.totalPrice = totalPrice;
        this.sku = sku;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(String totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
