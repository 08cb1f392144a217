/*
 * Services an element gets from its host: indexed parameters, cycle time, priority-array reads and
 * writes or releases per output, and logging.
 */
package cl.hvac.base;

public interface IEnvironment
{
	float getParameter(int index);
	void setParameter(int index, float value);
	float getCycleTime();
	int getHighestPriority(int outputId);
	float getPriorityValue(int outputId, int priority);
	void setPriorityValue(int outputId, int priority, float value, boolean release);
	TuncosInformation getTuncosInfo(int outputId);
	
	void LogMessage(String msg);
	void LogWarning(String msg);
	void LogError(String msg);
	void LogTrace(String msg);
	boolean TraceLoggingEnabled();
}
