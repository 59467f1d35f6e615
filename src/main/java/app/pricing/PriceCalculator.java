package app.pricing;

import app.ride.Coupon;
import app.ride.FixedPriceMode;
import app.ride.FixedPriceOverride;
import app.ride.ItemRecord;
import app.ride.MeteringMode;
import app.ride.Tariff;
import app.ride.Taximeter;

import model.Amount;
import app.domain.ChargeKind;
import model.CurrencyCode;
import model.Money;
import model.PaymentMethod;

import logging.LogLevel;

import app.logging.Logger;

import app.numberformat.CaseMapper;
import app.numberformat.ValueExtractor;

import app.map.overlay.PredicateFilter;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Utilities to calculate trip cost, discounts and additional charges.
 */
public abstract class PriceCalculator {
    public static final Logger LOG = Logger.getLogger(PriceCalculator.class);

    /**
     * Minimum value for price multiplier.
     */
    private static final double MIN_PRICE_MULTIPLIER = 1.0;

    /**
     * Sums additional charge amounts matching the given kind and optional payment method.
     *
     * @param baseAmount base amount for percentage calculations
     * @param charges    additional charge rules
     * @param kind       the {@link ChargeKind} to sum
     * @param method     optional payment method filter
     * @return an {@link AmountSummary} with the total
     */
    public static AmountSummary sumAdditionalCharges(
            Amount baseAmount, ArrayList charges, ChargeKind kind, PaymentMethod method) {
        // Null charges give an empty stream and a total of 0.
        Stream stream = charges == null ? Stream.empty() : charges.stream();
        // Only rules whose kind equals the requested kind go on to be turned into ItemRecords.
        List records = (List) stream
                .filter(new FilterPredicate(kind, 0))
                .map(new CaseMapper(baseAmount, 1))
                .flatMap(new ValueExtractor(5))
                .collect(Collectors.collectingAndThen(Collectors.toList(), new ValueExtractor(6)));
        ArrayList matching = new ArrayList<>();
        long l = 0L;
        for (ItemRecord item : (List<ItemRecord>) CollectionUtils.nullToEmpty(records)) {
            PaymentMethod paymentMethod = item.adjustment.paymentMethod;
            // A record without a payment method always counts, and a null method counts every
            // record. Otherwise the record's method must be the same instance.
            if (paymentMethod == null || method == null || paymentMethod == method) {
                // The sum is a plain long addition and would wrap on overflow.
                l = item.amount.value + l;
                matching.add(item);
            }
        }
        return new AmountSummary(l, matching);
    }

    /**
     * Calculates cost based on metering mode and tariff settings.
     * <p>
     * The metering mode determines which taximeter values are used: ordinals 0 and 2 sum
     * both mileage and both duration values, ordinal 1 uses only the primary mileage and
     * duration. Included mileage and duration are subtracted before pricing.
     * <p>
     * For TIME_HOURLY mode:
     * Duration cost is calculated in one-hour steps: a remainder of more than 10 minutes
     * above the full hours counts as a whole billable hour, and at least one hour is billed.
     * <p>
     * Price = basePrice + mileageCost + durationCost, at least the multiplied minimum amount,
     * and capped by the maximum amount when one is set.
     * <p>
     * Price multiplier is applied to: minimum amount, mileage cost, and duration cost.
     * If multiplier is less than 1, it's adjusted to 1 (no reduction allowed). A fixed price
     * override or the DISABLED fixed price mode resets it to 1.
     *
     * @param tariff    tariff with prices (must match taximeter setting)
     * @param currency  currency for the calculated price
     * @param taximeter taximeter data with distance and duration
     * @param mileageOnly exclude the base price and only use mileage and time
     * @param multiplier price multiplier
     * @return price amount in the specified currency and the multiplier that was applied
     * @throws IllegalStateException if the tariff doesn't match the taximeter setting
     *             or the metering mode is unsupported
     */
    public static PriceResult calculateCost(Tariff tariff, CurrencyCode currency, Taximeter taximeter,
                                              boolean mileageOnly, double multiplier) {
        // Validate price multiplier - it cannot be less than 1
        if (multiplier < MIN_PRICE_MULTIPLIER) {
            LOG.warn("Price multiplier is less than 1 in cost calculation. Converting to 1. PriceMultiplier=" + multiplier);
            multiplier = MIN_PRICE_MULTIPLIER;
        }

        // Validate that the tariff matches the taximeter setting
        if (tariff.settingVersion != taximeter.settingVersion.floatValue()) {
            // Exact float equality; a mismatch throws before any pricing is done.
            throw new IllegalStateException("Tariff does not match taximeter setting. Tariff=" + tariff +
                    " Taximeter=" + taximeter);
        }

        // Get prices from tariff
        long minimumAmount = tariff.minimumAmount;
        long includedMileage = tariff.includedMileage;
        long includedDuration = tariff.includedDuration;
        // A fixed price override still replaces basePrice below, even when mileageOnly is set.
        long basePrice = mileageOnly ? 0L : tariff.basePrice.longValue();

        // Apply fixedPriceOverride if present
        FixedPriceOverride override = tariff.fixedPriceOverride;
        if (override != null) {
            basePrice = override.basePrice;
            includedMileage = override.includedMileage;
            includedDuration = override.includedDuration;
            // Fixed price overrides apply without minimum clamp or multiplier
            multiplier = MIN_PRICE_MULTIPLIER;
            minimumAmount = 0L;
        }

        // Tariff-level DISABLED mode disables the multiplier
        if (tariff.fixedPriceMode == FixedPriceMode.DISABLED) {
            // The returned PriceResult then reports 1.0 as its multiplier.
            multiplier = MIN_PRICE_MULTIPLIER;
        }

        // Get metering mode (default to TIME_AND_MILEAGE)
        MeteringMode meteringMode = tariff.meteringMode;
        if (meteringMode == null) {
            meteringMode = MeteringMode.TIME_AND_MILEAGE;
        }

        // Extract values based on metering mode
        double mileage;
        long duration;

        // Depends on the declaration order of MeteringMode. Reordering constants changes which
        // taximeter values are read.
        switch (meteringMode.ordinal()) {
            case 0:
                // Sum of both mileage and both duration values
                mileage = taximeter.extraMileage + taximeter.mileage;
                duration = taximeter.extraDuration + taximeter.duration;
                break;

            case 1:
                // Only the primary mileage and duration
                mileage = taximeter.mileage;
                duration = taximeter.duration;
                break;

            case 2:
                // Same as case 0
                mileage = taximeter.extraMileage + taximeter.mileage;
                duration = taximeter.extraDuration + taximeter.duration;
                break;

            default:
                throw new IllegalStateException("Unsupported taximeter mode=" + meteringMode);
        }

        // Subtract included mileage and time
        mileage = Math.max(0.0, mileage - includedMileage);
        duration = Math.max(0L, duration - includedDuration);

        // Convert to kilometers
        double distanceKm = mileage / 1000.0;

        // Calculate duration in hours
        double durationHours = duration / (60.0 * 60 * 1000);

        // For TIME_HOURLY mode, apply formula: floorToHour + ((duration % 3600000) > 600000) ? 1 : 0
        // floorToHour = Math.floor(duration / 3600000)
        // remainder = duration - floorToHour * 3600000
        // if remainder > 600000 (10 minutes), add 1 hour
        // Apply ONLY if duration > 0
        if (meteringMode == MeteringMode.TIME_HOURLY && duration > 0L) {
            // 70 min (4200000) leaves exactly 600000, which is not more, so 1 h is billed. 71 min
            // bills 2 h, 5 min bills 1 h, and zero duration skips this block and bills 0 h.
            final long MILLIS_IN_HOUR = 60 * 60 * 1000L; // 3600000

            // Calculate full hours
            double floorToHour = Math.floor((double) duration / MILLIS_IN_HOUR);

            // Calculate remainder after full hours
            double remainder = (double) duration - (floorToHour * MILLIS_IN_HOUR);

            // If remainder > 10 minutes (600000 milliseconds), add 1 hour
            if (remainder > 600000) {
                floorToHour += 1.0;
            }

            // If 0 hours, charge minimum 1 hour
            if (floorToHour == 0.0) {
                floorToHour = 1.0;
            }

            durationHours = floorToHour;
        }

        // Calculate mileage cost with multiplier
        double mileageCost = tariff.mileagePrice.longValue() * distanceKm * multiplier;

        // Calculate duration cost: duration in hours * hourly price, with multiplier
        double durationCost = tariff.hourlyPrice * durationHours * multiplier;

        // Minimum amount with multiplier
        long minimumAmountWithMultiplier = Math.round(minimumAmount * multiplier);

        // Price = base price + mileage cost + duration cost
        long calculatedPrice = Math.round(basePrice + mileageCost + durationCost);

        // Apply maximum amount cap if set
        // If minimumAmount > maximumAmount, use maximumAmount; otherwise use max(minimumAmount, calculatedPrice) capped by maximumAmount
        long maximumAmount = tariff.maximumAmount;
        Money priceCurrency = tariff.money;
        // A maximum of zero or less means no cap.
        if (maximumAmount > 0) {

            // Check: if minimumAmount (with multiplier) > maximumAmount, use maximumAmount
            if (minimumAmountWithMultiplier > maximumAmount) {
                // The cap wins over the multiplied minimum, so a positive maximum is never
                // exceeded.
                LOG.warn("For tariff: {} multiplied minimum amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. " +
                                "Using maximum amount",
                        priceCurrency, minimumAmountWithMultiplier, maximumAmount, multiplier);
                return new PriceResult(new Amount(maximumAmount, currency), multiplier);
            } else if (calculatedPrice > maximumAmount) {
                // minimumAmount <= maximumAmount: cap calculated price by maximumAmount
                LOG.info("For tariff: {} calculated amount: {} is bigger than maximum amount: {}, priceMultiplier: {}. " +
                                "Using maximum amount",
                        priceCurrency, calculatedPrice, maximumAmount, multiplier);
                return new PriceResult(new Amount(maximumAmount, currency), multiplier);
            } else {
                // Final price is max(calculatedPrice, minimumAmountWithMultiplier)
                long newPrice = Math.max(calculatedPrice, minimumAmountWithMultiplier);
                return new PriceResult(new Amount(newPrice, currency), multiplier);
            }
        } else {
            // No maximumAmount: max(calculatedPrice, minimumAmountWithMultiplier)
            long newPrice = Math.max(calculatedPrice, minimumAmountWithMultiplier);
            return new PriceResult(new Amount(newPrice, currency), multiplier);
        }
    }

    /**
     * Calculates the discount of a coupon: fixed discount first, then percentage discount
     * on the remaining amount, limited by the coupon's cap.
     *
     * @param amount amount before discounts
     * @param coupon coupon with fixed and/or percentage discount (may be null)
     * @return total discount amount, or null if amount or coupon is null
     */
    public static Amount applyDiscount(Amount amount, Coupon coupon) {
        // Null inputs return null, not a zero amount.
        if (amount != null && coupon != null) {
            long longValue = amount.value;
            CurrencyCode currency = amount.currency;
            long totalDiscount = 0L;

            // Fixed discount
            Collection list = coupon.fixedDiscounts;
            Optional optional;
            // The single fixedDiscount is used only when the list is null. An empty list gives no
            // fixed discount, and from a list only the first match is used.
            if (list == null) {
                Amount discount = coupon.fixedDiscount;
                optional = Optional.ofNullable(discount)
                        .filter(new CurrencyAmountPredicate(currency, 1));
            } else {
                optional = list.stream()
                        .filter(new PredicateFilter(5))
                        .filter(new CurrencyAmountPredicate(currency, 0))
                        .findFirst();
            }
            boolean present = optional.isPresent();
            if (present) {
                // Clamped to the amount: 800 off 500 discounts 500 and leaves 0 for the percentage
                // part.
                totalDiscount = Math.min(longValue, ((Amount) optional.get()).value.longValue());
                longValue -= totalDiscount;
            }

            // Percentage discount
            double percent = coupon.percent;
            if (percent > 0.0) {
                // percent is a fraction of what is left after the fixed discount. 0.15 of 1000
                // gives 150, and anything above 1.0 is limited to the remainder.
                long percentDiscountAmount = Math.min(longValue, (long) Math.floor((double) longValue * percent));
                // Apply cap if it's set
                CurrencyCode currency1 = amount.currency;
                Amount capAmount = coupon.cap;
                long cappedAmount;
                if (capAmount != null ) {
                    // A cap in another currency logs an error and drops the whole percentage part.
                    // The fixed part is kept.
                    if (capAmount.currency.equals(currency1)) {
                        cappedAmount = Math.min(capAmount.value.longValue(), percentDiscountAmount);
                    } else {
                        LogMessageSupplier logData =
                                new LogMessageSupplier(0, coupon, currency1);
                        LOG.log(LogLevel.ERROR, null, logData);
                        cappedAmount = 0;
                    }
                } else {
                    cappedAmount = percentDiscountAmount;
                }
                totalDiscount += cappedAmount;
            }

            // Total discount in the amount's currency
            return new Amount(Long.valueOf(totalDiscount), amount.currency);
        }
        return null;
    }

    /**
     * Applies additional charges to the price.
     * <p>
     * On-top charges are computed on the base amount and added first; transactional charges
     * for the payment method are then computed on that result and added.
     *
     * @param tariff tariff containing additional charges
     * @param amount base fare amount before charges
     * @param method optional payment method for transactional charges
     * @return price amount after all applicable additional charges
     */
    public static Amount applyAllCharges(Tariff tariff, Amount amount, PaymentMethod method) {
        if (amount == null) {
            return null;
        }
        Long base = amount.value;

        AmountSummary summary;
        long total;

        // On-top charges on the base amount
        Amount baseForTip = new Amount(base, amount.currency);
        ArrayList aCharges = tariff.additionalCharges;
        // On-top charges ignore the payment method, since a null method counts every record.
        summary = sumAdditionalCharges(baseForTip, aCharges, ChargeKind.ADDITIONAL_ON_TOP, null);
        total = base + summary.total;

        // Transactional charges on the result
        Amount baseForOnTop = new Amount(total, amount.currency);
        // Transactional charges are computed on base plus on-top charges. If on-top charges add
        // 100 to 1000, they are computed on 1100.
        summary = sumAdditionalCharges(baseForOnTop, aCharges, ChargeKind.TRANSACTIONAL, method);

        return new Amount(total + summary.total, amount.currency);
    }

    /**
     * Checks if the tariff should be treated as fixed price for UI display.
     * <p>
     * A tariff is fixed if:
     * - fixedPriceOverride exists AND (!respectTariffDiscounts OR mode == DISABLED)
     * - OR, without an override, mode == AUTO_FIXED_COST
     *
     * @param tariff tariff to check
     * @return true if tariff should display as fixed price
     */
    public static boolean isFixedPrice(Tariff tariff) {
        FixedPriceOverride override = tariff.fixedPriceOverride;
        if (override != null) {
            // respectTariffDiscounts must be non-null here. With an override present,
            // AUTO_FIXED_COST alone does not make the tariff fixed.
            return !override.respectTariffDiscounts.booleanValue() || tariff.fixedPriceMode == FixedPriceMode.DISABLED;
        }
        return tariff.fixedPriceMode == FixedPriceMode.AUTO_FIXED_COST;
    }

}
