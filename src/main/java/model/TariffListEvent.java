package model;

import java.util.ArrayList;

import messages.SelectedTariffs;

/** Message 408: the ids of the tariffs the driver takes orders for. */
public final class TariffListEvent extends SelectedTariffs {
    public ArrayList tariffIds;

    public final TariffListEvent copy() {
        TariffListEvent copy = new TariffListEvent();
        copy.tariffIds = tariffIds != null ? new ArrayList(tariffIds) : null;
        return copy;
    }

    @Override
    public int getId() {
        return 408;
    }
}
