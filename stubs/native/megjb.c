/* Stand-in for the native library megjb loaded by share/telcom/Application: empty on purpose. */
int megjb_stub(void)
{
	return 0;
}
