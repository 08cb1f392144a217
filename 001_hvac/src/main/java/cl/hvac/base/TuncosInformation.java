package cl.hvac.base;

import javax.baja.status.BStatusBoolean;
import javax.baja.status.BStatusEnum;
import javax.baja.status.BStatusNumeric;
import javax.baja.status.BStatusString;
import javax.baja.status.BStatusValue;
import javax.baja.sys.BAbsTime;

/**
 * Clase que posee el valor del siguiente evento
 * del tuncos (null si no hay eventos futuros) y su tiempo de evento (null si no hay evento futuro)
 */
public class TuncosInformation
{
    private BAbsTime nextChangeTime = null;
    private BStatusValue nextValue   = null;

    /**
     * Constructor de la clase
     * @param nextChangeTime tiempo del evento
     * @param nextValue valor del evento
     */
    public TuncosInformation(BAbsTime nextChangeTime, BStatusValue nextValue)
    {
        this.nextChangeTime = nextChangeTime;
        this.nextValue = nextValue;
    }

    /**
     * Obtiene el valor del siguiente evento
     * @return El valor del siguiente evento
     */
    public BStatusValue getNextStatusValue()
    {
        return nextValue;
    }

    /**
     * Obtiene en formato float el valor del siguiente evento
     * @return El valor del siguiente evento
     */
    public float getNextValue()
    {
        // Stays 0.0 when there is no next value, when its type is none of the four handled below,
        // or when the conversion throws, so 0 cannot be told apart from a real zero.
        float value = 0.0f;
        try
        {
            if (nextValue != null)
            {
                if (nextValue instanceof BStatusNumeric)
                    value = (float)((BStatusNumeric) nextValue).getNumeric();
                else if (nextValue instanceof BStatusString)
                    value = Float.parseFloat(((BStatusString) nextValue).getValue());
                else if (nextValue instanceof BStatusEnum)
                    value = ((BStatusEnum) nextValue).getEnum().getOrdinal();
                else if (nextValue instanceof BStatusBoolean)
                    value = (((BStatusBoolean) nextValue).getBoolean() ? 1.0f : 0.0f);
            }
        }
        catch (Exception e)
        {
        }

        return value;
    }

    /**
     * Obtiene el tiempo restante hasta el siguiente evento
     * @return Un entero con los minutos hasta el evento; en caso de no tener evento el valor será 0x7FFFFFFF
     */
    public int getTimeUntilChange()
    {
        // Integer.MAX_VALUE marks "no future event", so callers comparing minutes treat a missing
        // event as infinitely far away.
        int minutes = 0x7FFFFFFF;

        if (nextChangeTime != null)
        {
            // Counts from now to the event time; a time already past gives a negative or zero
            // count, and any seconds short of a whole minute are dropped by getMinutes.
            minutes = BAbsTime.now().delta(nextChangeTime).getMinutes();
        }

        return (minutes);
    }

    /**
     * Obtiene el tiempo en formato {@link BAbsTime} del siguiente evento
     * @return El tiempo del siguiente evento
     */
    public BAbsTime getChangeAbsTime()
    {
        return nextChangeTime;
    }

    /**
     * Obtiene el valor de la clase codificada en un string, apta para despliegue en consola
     * @return El string que representa la conformación actual de la clase
     */
    @Override
    public String toString()
    {
        StringBuffer tmp = new StringBuffer();
        tmp.append("Next value = " + nextValue);
        tmp.append("; Next change time = " + nextChangeTime);
        // Computed against the current time, so the text changes between calls.
        tmp.append("; time till change = " + getTimeUntilChange());
        return (tmp.toString());
    }
}
