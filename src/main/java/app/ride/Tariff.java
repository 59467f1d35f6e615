package app.ride;

import domain.TariffPhase;

import model.Money;

import java.util.ArrayList;

/**
 * The prices of a tariff, in minor units, for the taximeter setting settingVersion: base price,
 * price per km (mileagePrice) and per hour (hourlyPrice), the minimum and maximum amount (0 for no
 * maximum), the mileage (m) and duration (ms) included in the base price, and its additional
 * charges (ChargeRule). money is the tariff's id; mode is the phase of the order it is used in.
 */
public final class Tariff {
    public Money money;
    public float settingVersion;
    public Long basePrice;
    public Long mileagePrice;
    public long hourlyPrice;
    public long minimumAmount;
    public long maximumAmount;
    public long includedMileage;
    public long includedDuration;
    public MeteringMode meteringMode;
    public FixedPriceMode fixedPriceMode;
    public FixedPriceOverride fixedPriceOverride;
    public ArrayList additionalCharges;
    public TariffPhase mode;

    @Override
    public String toString() {
        return "Tariff(money=" + money + ", settingVersion=" + settingVersion + ", basePrice=" + basePrice
                + ", mileagePrice=" + mileagePrice + ", hourlyPrice=" + hourlyPrice + ", minimumAmount=" + minimumAmount
                + ", maximumAmount=" + maximumAmount + ", meteringMode=" + meteringMode + ", fixedPriceMode=" + fixedPriceMode + ")";
    }
}
